package oms.mmc.widget.graphics.anim;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A DrawGuide that holds child guides and passes every lifecycle call, frame update and touch on
 * to them, in the order they were added. A touch stops at the first child that consumes it.
 */
public class ParentDrawGuide extends DrawGuide {

    private final List<DrawGuide> children = new ArrayList<>();

    public List<DrawGuide> getChildren() {
        return children;
    }

    /**
     * Adds a child before the drawing starts; it is attached when this guide is initialised.
     */
    public void addChild(DrawGuide child) {
        if (child != null && !children.contains(child)) {
            children.add(child);
        }
    }

    /**
     * Attaches a child: it gets this parent and the draw manager, then its onInit. A child not yet
     * held is added.
     */
    protected void addChildGuide(DrawGuide child) {
        if (child == null) {
            return;
        }
        if (!children.contains(child)) {
            children.add(child);
        }
        child.setParentGuide(this);
        child.setDrawManager(getDrawManager());
        child.onInit();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // By index, so a child added while another is initialised is attached as well.
        for (int i = 0; i < children.size(); i++) {
            addChildGuide(children.get(i));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (DrawGuide child : children) {
            child.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (DrawGuide child : children) {
            child.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (DrawGuide child : children) {
            child.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (DrawGuide child : children) {
            child.onResume();
        }
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();
        for (DrawGuide child : children) {
            child.onUpdate();
        }
    }

    @Override
    protected boolean onTouchEvent(MotionEvent e) {
        for (DrawGuide child : children) {
            if (child.onTouchEvent(e)) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
