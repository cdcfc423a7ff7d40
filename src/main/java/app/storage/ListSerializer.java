package app.storage;

import java.util.ArrayList;

/**
 * Turns a list into the text form that is kept in preferences.
 */
public interface ListSerializer {

    String encodeList(ArrayList list);
}
