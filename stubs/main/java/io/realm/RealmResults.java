/*
 * Stand-in for io.realm.RealmResults, written for this project: the objects a query found, as a list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
