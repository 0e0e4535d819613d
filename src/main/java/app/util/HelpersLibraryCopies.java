// Library copies (binder/outline residue naming classes that exist nowhere; no caller in the tree): moved here from Helpers.java.
// The build leaves this file out.
package app.util;

import android.os.Parcel;

import java.util.LinkedList;

import binder.ServiceBinders;
import binder.ServiceInterface;
import items.ListItem;

abstract class HelpersLibraryCopies {
    public static ServiceInterface readBinderInterface(Parcel parcel) {
        ServiceInterface result = ServiceBinders.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static void addListItem(int id, boolean visible, LinkedList list) {
        list.add(new ListItem(id, visible));

    }

}
