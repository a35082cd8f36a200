/*
 * Callback for the user's tool choice: either a drawing tool or a button tag.
 */
package garnetec.setting.view;

import fcl.garnetec.ChartCommon;

import ui.Drawing;

public interface ToolSelectListener
{
	void onDrawingSelected(Drawing drawing);
	void onButtonTagSelected(ChartCommon.ButtonTag tag);
}
