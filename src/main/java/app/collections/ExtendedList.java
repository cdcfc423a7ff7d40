/*
 * Joins the raw java.util List with Kotlin's mutable-list marker and adds no members.
 */
package app.collections;

import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public interface ExtendedList extends List, KMutableList {

}
