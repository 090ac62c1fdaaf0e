/*
 * Star click handler that sets the dialog's rating to exactly 1 and then asks the dialog to redraw
 * its stars.
 */
package app.stabilizer;

import android.view.View;

public final class RatingStarClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.rating = 1;
        dialog.updateStars();
    }

    public RatingStarClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
