/*
 * The target is cast to RateDialog on each click.
 */
package listeners;

import android.view.View;
import app.stabilizer.RateDialog;

/**
 * A star of the rate dialog: the selector is the rating it gives.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public void onClick(View view) {
        RateDialog rateDialog = (RateDialog) target;
        // The rating is stored before updateStars so the redraw sees it; a listener built with
        // selector 4 sets the rating to 4 and then redraws.
        rateDialog.rating = selector;
        rateDialog.updateStars();
    }

    public RatingClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
