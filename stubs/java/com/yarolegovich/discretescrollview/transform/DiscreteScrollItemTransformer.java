// Small stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview), which
// no registry serves. Only the members this app uses.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes how an item looks depending on its distance from the centre of the list. */
public interface DiscreteScrollItemTransformer {

    /**
     * @param item     an item view of the list
     * @param position the item's offset from the centre in item sizes: 0 centred, -1 one item
     *                 before, 1 one item after (fractional while scrolling)
     */
    void transformItem(View item, float position);
}
