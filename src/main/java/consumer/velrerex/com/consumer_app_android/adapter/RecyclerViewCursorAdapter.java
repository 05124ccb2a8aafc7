/*
 * Adapts a Cursor to RecyclerView. The item count comes from the cursor, and binding moves the
 * cursor to the row before handing it to the subclass's cursor-based onBindViewHolder. A null or
 * closed cursor shows an empty list. The adapter never closes a cursor; whoever passes one to
 * swapCursor keeps ownership of both the new and the replaced cursor.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: one row per cursor row, bound with the cursor moved to
 * that row. swapCursor replaces the data (null empties the list).
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;

    /**
     * The cursor passed in is already positioned on the row to bind. Its position changes on the
     * next bind or getItem call.
     */
    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // If the cursor is missing or the position is outside it, the holder is left as it was.
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return;
        }
        onBindViewHolder(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        // A closed cursor is treated like no cursor, so a recycled list never queries closed data.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    /**
     * The cursor moved to the given row (null without data).
     */
    public Cursor getItem(int position) {
        // The returned cursor is shared, so later moves on it also change what the caller sees.
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return null;
        }
        return mCursor;
    }

    public void swapCursor(Cursor cursor) {
        // Passing the current cursor again skips a full refresh.
        if (cursor == mCursor) {
            return;
        }
        mCursor = cursor;
        notifyDataSetChanged();
    }
}
