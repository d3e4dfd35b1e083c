package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter
implements MenuPresenterContract {
    public final Toolbar toolbar;
    public ToolbarMenuItem expandedItem;
    public ToolbarMenu menu;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean collapseItemActionView(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        View cls = toolbar.m;
        // A wrapped collapsible view is told it is collapsing before it is removed.
        if (cls instanceof CollapsibleMarker) {
            ((CollapsibleViewWrapper) ((CollapsibleMarker) cls)).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.m);
        toolbar.removeView(toolbar.l);
        toolbar.m = null;
        ArrayList arrayList = toolbar.I;
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            toolbar.addView((View)arrayList.get(i));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // The item's expanded flag is cleared and its menu is told the items changed only after
        // the toolbar has been rebuilt.
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean expandItemActionView(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent viewParent = toolbar.l.getParent();
        // A View can have only one parent, so l is detached from any other ViewGroup before it is
        // added to the toolbar.
        if (viewParent != toolbar) {
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(toolbar.l);
            }
            toolbar.addView(toolbar.l);
        }
        toolbar.m = item.getActionView();
        this.expandedItem = item;
        ViewParent viewParent2 = toolbar.m.getParent();
        if (viewParent2 != toolbar) {
            if (viewParent2 instanceof ViewGroup) {
                ((ViewGroup)viewParent2).removeView(toolbar.m);
            }
            // The new layout params give the expanded view viewType 2, which the loop below uses
            // to keep it in place.
            ToolbarLayoutParams layoutParams = Toolbar.h();
            layoutParams.gravity = 8388611 | toolbar.r & 112;
            layoutParams.viewType = 2;
            toolbar.m.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            toolbar.addView(toolbar.m);
        }
        // Walks the children from the end so removeViewAt does not shift indices still to be
        // visited; every child except viewType 2 views and e is removed and saved in I.
        for (int i = toolbar.getChildCount() - 1; i >= 0; --i) {
            View child = toolbar.getChildAt(i);
            if (((ToolbarLayoutParams)child.getLayoutParams()).viewType == 2 || child == toolbar.e) continue;
            toolbar.removeViewAt(i);
            toolbar.I.add(child);
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View expandedView = toolbar.m;
        // As in collapsing, a wrapped collapsible view is told it has expanded, here once it is in
        // place.
        if (expandedView instanceof CollapsibleMarker) {
            ((CollapsibleViewWrapper) ((CollapsibleMarker) expandedView)).wrappedView.onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void initForMenu(Context context, ToolbarMenu newMenu) {
        // An item expanded under the old menu is collapsed through that menu before the new menu
        // replaces it.
        ToolbarMenu oldMenu = this.menu;
        if (oldMenu != null) {
            ToolbarMenuItem item = this.expandedItem;
            if (item != null) {
                oldMenu.collapseItemActionView(item);
            }
        }
        this.menu = newMenu;
    }

    @Override
    public final void onCloseMenu(ToolbarMenu closedMenu, boolean bl) {
    }

    @Override
    public final boolean onSubMenuSelected(ToolbarSubMenu subMenu) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // The expanded item is collapsed when the menu no longer lists it or there is no menu; if
        // it is found, nothing changes.
        if (this.expandedItem != null) {
            ToolbarMenu menu = this.menu;
            if (menu != null) {
                int n = menu.items.size();
                for (int i = 0; i < n; ++i) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            this.collapseItemActionView(this.expandedItem);
        }
    }
}
