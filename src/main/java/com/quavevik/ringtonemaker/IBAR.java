/*
 * Draws a trim bar and turns touches into a range of milliseconds. Values map to x linearly, with
 * the track inset by one thumb radius at each end, and the touch handler inverts xOf. On press a
 * drag picks the nearer thumb, and on each move it shifts that thumb within 0..maxValue and the
 * minimum gap. Every change, set in code or dragged, reaches the listener. While playback is
 * shown, touches are swallowed until the caller lifts the block.
 */
package com.quavevik.ringtonemaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim range bar: two thumbs on a track from 0 to the video's length in milliseconds, and a
 * marker for the playback position while the preview plays.
 */
public class IBAR extends View {

    public interface RangeChangeListener {
        void onRangeChanged(int leftThumbIndex, int rightThumbIndex);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels. It is also the inset at each end of the track, so a thumb at
     * 0 or at maxValue stays fully visible.
     */
    private final float thumbRadius = 10 * getResources().getDisplayMetrics().density;
    private RangeChangeListener listener;
    private int maxValue, leftProgress, rightProgress, progressMinDiff;
    // 0 while no thumb is held, 1 for the left thumb, 2 for the right one.
    private int selectedThumb;
    // -1 while the marker is hidden.
    private int playbackPosition = -1;
    private boolean sliceBlocked;

    public IBAR(Context context) {
        super(context);
    }

    public IBAR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Setters do not clamp to the track or the gap, and they fire the listener just as a drag
     * does.
     */
    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
        rangeChanged();
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
        rangeChanged();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    // Shows the marker at that time; slicing stays blocked until setSliceBlocked(false).
    public void updatePlaybackPosition(int ms) {
        playbackPosition = ms;
        sliceBlocked = true;
        invalidate();
    }

    public void clearPlaybackPosition() {
        playbackPosition = -1;
        invalidate();
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    private void rangeChanged() {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
    }

    private float xOf(int ms) {
        // Example: a width of 220 px at density 1 gives radius 10 and a 200 px track, so 3000 of
        // 6000 ms lands at 10 + 100 = 110. Math.max stops a maxValue of 0 from dividing by zero
        // and puts every value at the left end.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * ms / Math.max(1, maxValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, so no thumb moves and the held thumb is not
        // reset.
        if (sliceBlocked) {
            return true;
        }
        // Inverse of xOf: x = 110 on that track gives 6000 * 100 / 200 = 3000. The cast truncates,
        // and touches outside the track give values below 0 or above maxValue, which the move
        // clamps correct.
        int value = (int) (maxValue * (event.getX() - thumbRadius) / (getWidth() - 2 * thumbRadius));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and a tie goes to the right one. With left 1000, right
                // 5000 and a touch at 3000, 2000 < 2000 is false, so 2.
                selectedThumb = value - leftProgress < rightProgress - value ? 1 : 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == 1) {
                    leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
                } else if (selectedThumb == 2) {
                    rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
                }
                // Runs on every move, even with no thumb held, so the listener can also hear an
                // unchanged range.
                rangeChanged();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedThumb = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = xOf(leftProgress), right = xOf(rightProgress);
        paint.setColor(Color.LTGRAY);
        // Draw order sets the layering: grey full track, blue selected span, orange thumbs, then
        // the black marker on top.
        canvas.drawRect(thumbRadius, y - 3, getWidth() - thumbRadius, y + 3, paint);
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        canvas.drawRect(left, y - 3, right, y + 3, paint);
        paint.setColor(Color.rgb(0xE6, 0x51, 0x00));
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        if (playbackPosition >= 0) {
            paint.setColor(Color.BLACK);
            float x = xOf(playbackPosition);
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }
}
