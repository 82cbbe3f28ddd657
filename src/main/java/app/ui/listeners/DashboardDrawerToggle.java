/*
 * Drawer toggle for the dashboard that keeps the normal toggle behavior and, on each slide step,
 * moves and shrinks the main content so it looks pushed aside by the drawer.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratero.politicalframes.Activities.DashboardActivity;

public class DashboardDrawerToggle extends ActionBarDrawerToggle
{
    public final LinearLayout contentLayout;

    public DashboardDrawerToggle(DashboardActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes, LinearLayout contentLayout)
    {
        super(activity1, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.contentLayout = contentLayout;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset)
    {
        // The toggle turns its glyph with the drawer
        super.onDrawerSlide(drawerView, slideOffset);
        // Slide and shrink the content alongside the drawer
        float slideX = (drawerView.getWidth() * slideOffset);
        contentLayout.setTranslationX(slideX);
        contentLayout.setScaleX(1 - (slideOffset / 7F));
        contentLayout.setScaleY(1 - (slideOffset / 7F));
    }
}
