/* Stand-in for androidx.core's font-provider content query wrapper (private there): queries the font provider and releases its client. */
package compat;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
