package app.params;

import android.os.Bundle;

/**
 * A screen's parameters, handed to ActivityNavigator as the Bundle of the intent it starts.
 */
public interface BundleProvider {

    Bundle toBundle();
}
