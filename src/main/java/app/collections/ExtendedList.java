package app.collections;

import java.util.List;

import app.markers.MutableCharIterator;

public interface ExtendedList extends List, MutableCharIterator {

}
