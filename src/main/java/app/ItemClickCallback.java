package app;

import android.content.Context;

/**
 * Told of a click on a clickable about-menu row, with the row's position and tag.
 */
public interface ItemClickCallback {

    void onItemClick(Context context, int position, Object tag);
}
