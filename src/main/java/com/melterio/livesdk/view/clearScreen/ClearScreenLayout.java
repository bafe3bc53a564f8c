/*
 * Lays out children over the whole space offered and lets one draggable child slide horizontally
 * between fully visible and just past the right edge, driven by a ViewDragHelper and its
 * SlideCallback. The child's position is kept as a progress value in its LayoutParams, 1 when
 * fully visible and 0 when just past the edge. onLayout turns progress into a position, and the
 * drag callbacks turn the position back into progress. When the helper goes idle at progress 0 or
 * 1, the child's isOpen flag is updated, and DragListeners hear about progress, open, close and
 * drag-state changes. The touch methods feed the helper and keep ancestors from taking mostly
 * horizontal moves.
 */
package com.melterio.livesdk.view.clearScreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.melterio.livesdk.R;

import java.util.ArrayList;
import java.util.List;

public class ClearScreenLayout extends ViewGroup {

    /**
     * These have the same values as ViewDragHelper's idle, dragging and settling states, so
     * onViewDragStateChanged can compare the helper's state with them directly.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 1 << 1;

    /**
     * Release thresholds on progress: 0.8 applies while isOpen is false and 0.2 while it is true.
     * From either rest position, a drag of more than a fifth of the child's width that is released
     * without velocity flips the outcome.
     */
    private static final float SLIDE_THRESHOLD_FULL = 0.8f;
    private static final float SLIDE_THRESHOLD_PARTIAL = 0.2f;

    private static final String TAG = "ClearScreenLayout";

    private final ViewDragHelper dragHelper;

    /**
     * This is the last drag state reported to listeners. onTouchEvent and tryCaptureView also read
     * it to refuse new gestures while a settle animation runs.
     */
    private int dragState;
    /**
     * Taken from the helper, so the manual move checks use the same slop that the sensitivity
     * multiplier produced.
     */
    private int touchSlop;
    private float lastMotionX;
    private float lastMotionY;
    private float initialMotionX;
    private float initialMotionY;
    private static final int INVALID_POINTER_ID = -1;
    private int activePointerId = INVALID_POINTER_ID;
    private boolean slideEnabled = true;

    /**
     * Created on the first addDragListener call; every dispatch checks it for null.
     */
    private List<DragListener> dragListeners;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);

        final TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.ClearScreenLayout);
        // ViewDragHelper divides its touch slop by this multiplier, so the default 0.2 makes a
        // drag need five times the system slop before it starts.
        final float sensitiveMultiplier = styles.getFloat(R.styleable.ClearScreenLayout_touch_slop_sensitivity, 0.2f);
        styles.recycle();

        int defaultTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The callback is built before the helper exists, so setDragHelper below gives it the
        // helper afterwards. The callback's capture, settle and state forwarding all use that
        // reference.
        final SlideCallback slideCallback = new SlideCallback();
        dragHelper = ViewDragHelper.create(this, sensitiveMultiplier, slideCallback);
        // track drags starting at the right edge
        dragHelper.setEdgeTrackingEnabled(2);
        touchSlop = dragHelper.getTouchSlop();
        slideCallback.setDragHelper(dragHelper);
    }

    /**
     * Does nothing when there is no parent; otherwise the request goes up the ancestors so none of
     * them intercepts the rest of the gesture.
     */
    private void requestParentDisallowIntercept(boolean disallowIntercept) {
        final ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Runs for each helper state change. On idle, a captured child resting exactly at progress 0
     * is marked open and one at exactly 1 is marked closed; any value in between leaves isOpen as
     * it was. Listeners hear about the drag state only when it differs from the last reported one.
     */
    public void onViewDragStateChanged(int state, View dragView) {
        final int dragHelperState = dragHelper.getViewDragState();
        int slideState = STATE_IDLE;
        if (dragHelperState == STATE_DRAGGING) {
            slideState = STATE_DRAGGING;
        } else if (dragHelperState == STATE_SETTLING) {
            slideState = STATE_SETTLING;
        }
        final float progress = dragView == null ? 0 : getViewProgress(dragView);
        if (dragView != null && state == STATE_IDLE) {
            if (progress == 0) {
                markViewOpened(dragView);
            } else if (progress == 1) {
                markViewClosed(dragView);
            }
        }
        if (slideState != this.dragState) {
            this.dragState = slideState;
            if (dragListeners != null) {
                // Iterating backwards calls the last registered listener first, and a listener
                // that removes itself here does not make the loop skip the next one.
                for (int i = dragListeners.size() - 1; i >= 0; i--) {
                    dragListeners.get(i).onDragStateChanged(slideState);
                }
            }
        }
    }

    /**
     * An equal value returns early, so layout passes that recompute the same progress notify no
     * one.
     */
    void setViewProgress(View view, float progress) {
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        if (progress == layoutParams.progress) {
            return;
        }
        layoutParams.progress = progress;
        dispatchProgressChanged(view, progress);
    }

    float getViewProgress(View view) {
        return ((LayoutParams) view.getLayoutParams()).progress;
    }

    /**
     * Returns the first draggable child in child order, or null when there is none; open, close
     * and the right-edge capture all act on this child.
     */
    View getDragView() {
        View dragView = null;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams childLayoutParams = (LayoutParams) child.getLayoutParams();
            if (childLayoutParams.draggable) {
                dragView = child;
                break;
            }
        }
        return dragView;
    }

    boolean isViewOpen(View view) {
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return layoutParams.isOpen;
    }

    /**
     * Any child not flagged draggable is fixed: it is laid out at its margins and given no
     * horizontal drag range.
     */
    boolean isFixedView(View view) {
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return !layoutParams.draggable;
    }

    void dispatchProgressChanged(View view, float progress) {
        if (dragListeners != null) {
            for (int i = dragListeners.size() - 1; i >= 0; i--) {
                dragListeners.get(i).onViewProgressChanged(view, progress);
            }
        }
    }

    /**
     * Sets the flag and notifies listeners every time, even if the flag was already set;
     * markViewClosed below does the same.
     */
    void markViewOpened(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.isOpen = true;
        if (dragListeners != null) {
            for (int i = dragListeners.size() - 1; i >= 0; i--) {
                dragListeners.get(i).onViewOpened(view);
            }
        }
    }

    void markViewClosed(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.isOpen = false;
        if (dragListeners != null) {
            for (int i = dragListeners.size() - 1; i >= 0; i--) {
                dragListeners.get(i).onViewClosed(view);
            }
        }
    }


    /**
     * Acts only when isOpen is set, meaning the child last came to rest at progress 0. It settles
     * the child back to fully visible, at left = parent width minus child width; invalidate starts
     * the computeScroll loop that runs the animation.
     */
    public void open() {
        final View dragView = getDragView();
        if (!isViewOpen(dragView)) {
            return;
        }
        dragHelper.smoothSlideViewTo(dragView, getWidth() - dragView.getWidth(), dragView.getTop());
        invalidate();
    }

    /**
     * Acts only when isOpen is clear. It settles the child to left = parent width, which is
     * progress 0, and the child is then marked open once the helper goes idle.
     */
    public void close() {
        final View dragView = getDragView();
        if (isViewOpen(dragView)) {
            return;
        }
        dragHelper.smoothSlideViewTo(dragView, getWidth(), dragView.getTop());
        invalidate();
    }

    public boolean isDragViewOpen() {
        return isViewOpen(getDragView());
    }

    /**
     * Null is ignored. The same listener added twice is called twice, and each removeDragListener
     * call drops one occurrence.
     */
    public void addDragListener(@NonNull DragListener dragListener) {
        if (dragListener == null) {
            return;
        }
        if (dragListeners == null) {
            dragListeners = new ArrayList<>();
        }
        dragListeners.add(dragListener);
    }

    public void removeDragListener(@NonNull DragListener dragListener) {
        if (dragListener == null) {
            return;
        }
        if (dragListeners == null) {
            return;
        }
        dragListeners.remove(dragListener);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * ViewGroup calls this when checkLayoutParams rejects a child's params. It converts them to
     * this class's type, keeping margins when the source has them.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams ? new LayoutParams((LayoutParams) p) :
                p instanceof ViewGroup.MarginLayoutParams ? new LayoutParams(
                        (ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Requiring this type is what keeps the LayoutParams casts in layout, measure and the drag
        // callbacks valid.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params are fixed, because draggable defaults to false.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void computeScroll() {
        // continueSettling advances a settle started by open, close or a release, and returns true
        // while the child is still moving. Reposting the invalidate keeps frames coming until the
        // child stops.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // With sliding off, touches fall through to plain ViewGroup handling and the helper sees
        // nothing.
        if (!slideEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        final int action = event.getActionMasked();

        // The helper sees every event here, and its answer alone decides whether this layout takes
        // the gesture.
        final boolean interceptForDrag = dragHelper.shouldInterceptTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                initialMotionX = lastMotionX = event.getX();
                initialMotionY = lastMotionY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId != INVALID_POINTER_ID) {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex < 0) {
                        break;
                    }
                    float x = event.getX(pointerIndex);
                    float dx = x - lastMotionX;
                    float xDiff = Math.abs(dx);
                    float y = event.getY(pointerIndex);
                    float yDiff = Math.abs(y - initialMotionY);

                    // A move counts as horizontal when dx from the last reference point exceeds
                    // the slop and half of it still exceeds the vertical distance from touch-down.
                    // Example: slop 40, dx 50, dy 20 gives 50 > 40 and 25 > 20. lastMotionX is
                    // then pinned one slop from the down point in the drag direction.
                    if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                        requestParentDisallowIntercept(true);
                        if (dx > 0) {
                            lastMotionX = initialMotionX + touchSlop;
                        } else {
                            lastMotionX = initialMotionX - touchSlop;
                        }
                        lastMotionY = y;
                    }
                }
                break;
            }
        }
        return interceptForDrag;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int layoutWidth = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            // Fixed children sit at their left and top margins at their measured size; right and
            // bottom margins are not used here.
            if (isFixedView(child)) {
                int left = layoutParams.leftMargin;
                child.layout(left, layoutParams.topMargin, left + child.getMeasuredWidth(),
                        layoutParams.topMargin + child.getMeasuredHeight());
            } else {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                // The left edge is the parent width minus progress times the child width. For
                // example, with width 1080, a 1080-wide child and progress 0.5, the offset is 540
                // and left is 540.
                final int offset = (int) (layoutParams.progress * childWidth);
                int left = layoutWidth - offset;
                // Progress is recomputed from the truncated integer position. A 1000-wide child at
                // 0.3333 gives an offset of 333, so 0.333 is stored and dispatched.
                float progress = (float) (layoutWidth - left) / childWidth;
                int top = layoutParams.topMargin;
                child.layout(left, top, left + childWidth, top + childHeight);
                if (progress != layoutParams.progress) {
                    //LayoutParams发生变化
                    setViewProgress(child, progress);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int layoutWidth = 0;

        // An AT_MOST bound becomes an exact one of the same size, so the layout fills all the
        // space it is offered in that dimension.
        if (widthMode == MeasureSpec.AT_MOST) {
            layoutWidth = widthSize;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            layoutWidth = heightSize;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
        }

        // With a minimum of 0, getDefaultSize gives the spec size for EXACTLY and AT_MOST specs,
        // and 0 for UNSPECIFIED.
        layoutWidth = getDefaultSize(0, widthMeasureSpec);

        int layoutHeight = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(layoutWidth, layoutHeight);

        boolean hasDraggable = false;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            if (layoutParams.draggable && hasDraggable) {
                throw new IllegalStateException("暂不支持添加多个可拖动的child");
            }
            hasDraggable = layoutParams.draggable;
            // Each child is measured against the adjusted specs with its margins and no used
            // space, since all children share the same area.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!slideEnabled) {
            return super.onTouchEvent(event);
        }

        // While a settle runs the gesture is refused; returning false on the down event means the
        // rest of the gesture is not delivered here.
        if (dragState == STATE_SETTLING) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialMotionX = lastMotionX = event.getX();
                initialMotionY = lastMotionY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float dx = x - lastMotionX;
                float xDiff = Math.abs(dx);
                float y = event.getY();
                float yDiff = Math.abs(y - lastMotionY);

                // This check is looser than the intercept check: the horizontal distance only has
                // to exceed the slop and the vertical distance from the last reference point. The
                // pinning direction comes from the down point.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    requestParentDisallowIntercept(true);
                    if (x - initialMotionX > 0) {
                        lastMotionX = initialMotionX + touchSlop;
                    } else {
                        lastMotionX = initialMotionX - touchSlop;
                    }
                    lastMotionY = y;
                }
                break;
            }
        }
        // Every event is consumed, so once this layout takes a down event it keeps the whole
        // gesture.
        return true;
    }

    /**
     * The flag is read at the start of each intercept and touch call, so a change applies from the
     * next event; a settle already running keeps going.
     */
    public void setEnableSlide(boolean enableSlide) {
        this.slideEnabled = enableSlide;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * 是否可拖拽
         */
        public boolean draggable;
        /**
         * The fraction of the child's width inside the parent's right edge. Starting at 1 lays a
         * draggable child out fully visible before any drag.
         */
        public float progress = 1;
        /**
         * 当前View时显示区域还是隐藏区域
         */
        public boolean isOpen;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = null;

            try {
                a = c.obtainStyledAttributes(attrs, R.styleable.ClearScreenLayout_Layout);
                draggable = a.getBoolean(R.styleable.ClearScreenLayout_Layout_layout_dragEnable, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(@NonNull MarginLayoutParams source) {
            super(source);
        }
    }

    private class SlideCallback extends ViewDragHelper.Callback {

        private ViewDragHelper slideDragHelper;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the draggable child can be captured, and never while a settle runs.
            return ((LayoutParams) child.getLayoutParams()).draggable && dragState != STATE_SETTLING;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range marks a child as not draggable sideways; the draggable child's range is
            // its own width.
            return isFixedView(child) ? 0 : child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int width = getWidth();
            // Keeps left between parent width minus child width (fully visible) and parent width
            // (just past the edge). For example, a parent of 1080 and a child of 800 clamp left to
            // the range 280 to 1080.
            return Math.max(width - child.getWidth(), Math.min(left, width));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Returning the current top pins the child vertically.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int width = changedView.getWidth();
            // This uses the same formula as onLayout. For example, parent 1080, child 800 and left
            // 680 give (1080 - 680) / 800 = 0.5.
            float progress = (float) (getWidth() - left) / width;
            if (progress < 0) {
                return;
            }
            setViewProgress(changedView, progress);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            final int width = getWidth();
            final int childWidth = releasedChild.getWidth();
            final float progress = getViewProgress(releasedChild);
            float threshold = isViewOpen(releasedChild) ? SLIDE_THRESHOLD_PARTIAL : SLIDE_THRESHOLD_FULL;
            int left = width;
            // A leftward fling always settles fully visible, and a rightward fling always settles
            // just past the edge. A release with no horizontal velocity settles visible only when
            // progress exceeds the threshold. For example, a child resting visible and dragged to
            // 0.7 slides out, because 0.7 is not above 0.8.
            if (xvel < 0 || (xvel == 0 && progress > threshold)) {
                left = width - childWidth;
            }
            slideDragHelper.settleCapturedViewAt(left, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
            // drag started from the right edge
            if (edgeFlags == 2) {
                final View dragChild = getDragView();
                // Captures the draggable child even when the touch began outside it, so a swipe in
                // from the edge pulls back a child resting past it.
                slideDragHelper.captureChildView(dragChild, pointerId);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // The captured view may be null when nothing is captured; the layout then skips the
            // open and closed marking.
            ClearScreenLayout.this.onViewDragStateChanged(state, slideDragHelper.getCapturedView());
        }

        public void setDragHelper(ViewDragHelper dragHelper) {
            this.slideDragHelper = dragHelper;
        }
    }

    /**
     * Progress follows LayoutParams.progress. onViewOpened fires when the child settles at 0 and
     * onViewClosed when it settles at 1, and state is one of the STATE_ values.
     */
    public interface DragListener {
        void onViewProgressChanged(@NonNull View dragView, float progress);

        void onViewOpened(@NonNull View dragView);

        void onViewClosed(@NonNull View dragView);

        void onDragStateChanged(int state);
    }
}
