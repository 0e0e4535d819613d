/*
 * Mutable triple of ints with value equality: equals requires the exact same class and all three
 * fields equal. hashCode combines them as (first*31+second)*31+third, so (1,2,3) gives 1026.
 */
package image.save;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (IntTriple.class == cls) {
                IntTriple intTiple = (IntTriple) obj;
                return this.first == intTiple.first && this.second == intTiple.second && this.third == intTiple.third;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((this.first * 31) + this.second) * 31) + this.third;
    }
}
