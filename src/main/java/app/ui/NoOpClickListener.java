/*
 * Click listener that takes a row position, keeps nothing and ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(int position) {
    }

    @Override
    public final void onClick(View view) {

        // NO OPERATION
    }
}
