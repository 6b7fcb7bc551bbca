/*
 * Radio button for the compact view mode: it joins the given ButtonGroup, keeps its PagedPanel and
 * overrides onLayoutChanged with an empty body.
 */
package app.browse;

import javax.swing.ButtonGroup;

import app.layout.ComponentBounds;
import app.ui.AutoRadioButton;

class CompactToggle extends AutoRadioButton
{
    final PagedPanel owner;

    CompactToggle( PagedPanel owner, ComponentBounds bounds, ButtonGroup modeGroup )
    {
        super( bounds, modeGroup );

        this.owner = owner;
    }

    public void onLayoutChanged()
    {
    }
}
