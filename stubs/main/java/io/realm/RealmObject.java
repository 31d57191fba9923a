/*
 * Stand-in for io.realm.RealmObject, written for this project: the base class of stored models.
 */
package io.realm;

public abstract class RealmObject {
}
