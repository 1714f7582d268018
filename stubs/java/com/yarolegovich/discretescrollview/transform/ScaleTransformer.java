// Small stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview), which
// no registry serves. Only the members this app uses: Builder with setMaxScale, setMinScale, build.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Scales items around their centre: maxScale at the centre, down to minScale one item away. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private final float maxScale;
    private final float minScale;

    private ScaleTransformer(float maxScale, float minScale) {
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float maxScale = 1f;
        private float minScale = 0.8f;

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(maxScale, minScale);
        }
    }
}
