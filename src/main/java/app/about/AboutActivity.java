/*
 * Lists three rows on the about screen through MenuAdapter: the app name with its version, the
 * permission row and the ads switch row. provideContentView supplies the layout that
 * onViewInitialized fills, and performDataRequest loads nothing. Only the permission and ads rows
 * are built clickable, with the tags "permission" and "adSettings".
 */
package app.about;

import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chif.about.bean.InfoItem;
import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import java.util.ArrayList;

import app.menu.MenuAdapter;

/**
 * The about screen: the app's name and version, the permission row (opens the system's app details)
 * and the ads switch, listed by MenuAdapter.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int provideContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void onViewInitialized() {
        ArrayList<InfoItem> items = new ArrayList<>();
        // The name row has a null tag and no click support. If the version lookup fails, its value
        // reads just "v".
        items.add(new InfoItem(getString(R.string.app_name), null).setValue("v" + versionName()));
        items.add(new InfoItem(getString(R.string.about_permission), "permission")
                .setShowRightArrow(true).setSupportClick(true));
        items.add(new InfoItem(getString(R.string.about_ad_settings), "adSettings")
                .setShowSwitchButton(true).setSupportClick(true));
        RecyclerView menu = findViewById(R.id.rv_about_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new MenuAdapter(items));
    }

    @Override
    public void performDataRequest() {
    }

    /**
     * Reads this app's own version name from the package manager, returning "" when the package is
     * not found so the name row still builds.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
