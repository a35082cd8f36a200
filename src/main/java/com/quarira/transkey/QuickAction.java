/*
 * Places a popup window beside an anchor view, with an arrow pointing at the anchor's centre. The
 * constructor inflates the popup layout through setRootViewId, which finds the track, both arrows
 * and the container by resource name and installs the root as content. Callers add views to the
 * track and then call show(). show() measures the root, picks x and y from the anchor's bounds and
 * the display size, and shrinks the container when the popup does not fit. It then aims the
 * matching arrow, chooses an enter animation and shows the window. mWindow and mWindowManager are
 * inherited from PopupWindows.
 */
package com.quarira.transkey;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Popup window that shows action views next to an anchor view, with an arrow pointing at the anchor.
 */
public class QuickAction extends PopupWindows {
	private View mRootView;
	private ImageView mArrowUp;
	private ImageView mArrowDown;
	private LayoutInflater inflater;
	private ViewGroup mTrack;
	private Context context;
	
	private int animStyle;
	/**
	 * Selects the coordinate space used to read the anchor's position. Any value other than
	 * ANCHOR_IN_WINDOW falls back to screen coordinates.
	 */
	public static final int ANCHOR_IN_SCREEN = 0;
	public static final int ANCHOR_IN_WINDOW = 1;
	
	/**
	 * Its height is cut in show() when the measured popup is taller than the space above or below
	 * the anchor.
	 */
	private LinearLayout mContainer;
	
	/** Animation styles that can be set on the popup. Default is ANIM_AUTO. */
	public static final int ANIM_GROW_FROM_LEFT = 1;
	public static final int ANIM_GROW_FROM_RIGHT = 2;
	public static final int ANIM_GROW_FROM_CENTER = 3;
	public static final int ANIM_REFLECT = 4;
	public static final int ANIM_AUTO = 5;

	/**
	 * Creates the popup with the default layout
	 * @param context Context
	 */
	public QuickAction(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		setRootViewId(R.layout.transkey_popup);

		animStyle = ANIM_AUTO;
	}

	/**
	 * Set root view. 
	 * 
	 * @param id Layout resource id
	 */
	public void setRootViewId(int id) {
		// The layout is inflated without a parent, so the root has no layout params until show()
		// assigns WRAP_CONTENT before measuring.
		mRootView	= (ViewGroup) inflater.inflate(id, null);
		// Ids are resolved by name in the app's package at runtime, so the inflated layout must
		// contain views with these names. getIdentifier returns 0 for a missing name.
		int id_txk_tracks = context.getResources().getIdentifier("transkey_tracks","id", context.getPackageName());
		mTrack 		= (ViewGroup) mRootView.findViewById(id_txk_tracks);
		int id_txk_arrow_down = context.getResources().getIdentifier("transkey_arrow_down","id", context.getPackageName());
		mArrowDown = (ImageView) mRootView.findViewById(id_txk_arrow_down);
		int id_txk_arrow_up = context.getResources().getIdentifier("transkey_arrow_up","id",context.getPackageName());
		mArrowUp = (ImageView) mRootView.findViewById(id_txk_arrow_up);
		int id_txk_container = context.getResources().getIdentifier("transkey_container","id",context.getPackageName());
		mContainer = (LinearLayout) mRootView.findViewById(id_txk_container);
		setContentView(mRootView);
	}

	/**
	 * Set animation style
	 * 
	 * @param animStyle animation style, default is set to ANIM_AUTO
	 */
	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}

	/**
	 * Add action item
	 * 
	 * @param action view to add to the track
	 */
	public void addActionItem(View action) {
		// Views are appended to the track in call order, and removeAllActionItem empties it for
		// reuse.
		mTrack.addView(action);
	}

	public void removeAllActionItem() {
		mTrack.removeAllViews();
	}

	/**
	 * drawingLocation goes only to preShow. anchronType decides whether the anchor is read in
	 * window or screen coordinates.
	 */
	public void show(View anchor, int anchronType, int drawingLocation) {
		preShow(drawingLocation);

		int xPos, yPos;

		int[] location = new int[2];

		if(anchronType == ANCHOR_IN_WINDOW)
			anchor.getLocationInWindow(location);
		else
			anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The measured width and height drive all the placement arithmetic that follows.
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 	= mRootView.getMeasuredHeight();
		int rootWidth	= mRootView.getMeasuredWidth();

		int screenWidth		= mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight    = mWindowManager.getDefaultDisplay().getHeight();

		//automatically get X coord of popup (top left)
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth - anchor.getWidth());	
		} else {
			// An anchor wider than the popup centres it. For example, anchor left 100 and width
			// 500 put the centre at 350, so a 300-wide popup gets x = 200. Otherwise the popup is
			// left-aligned with the anchor.
			if (anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - (rootWidth / 2);		
			} else {
				xPos = anchorRect.left;
			}
		}

		int dyTop			= anchorRect.top;
		int dyBottom		= screenHeight - anchorRect.bottom;

		// The popup goes above only when there is strictly more room above than below, so a tie
		// places it below.
		boolean onTop		= (dyTop > dyBottom) ? true : false;

		if (onTop) {
			// When there is too little room above, the popup is pinned at y = 15 and the container
			// is shortened so the popup ends at the anchor's top. For example, dyTop 400,
			// rootHeight 500 and container 450 give 450 - (500 - 385) = 335.
			if (rootHeight > dyTop) {
				yPos 			= 15;
				ViewGroup.LayoutParams l 	= mContainer.getLayoutParams();
				l.height = mContainer.getMeasuredHeight() - (rootHeight - (dyTop - yPos));
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;

			// Below the anchor, the container loses the overflow past the bottom. For example,
			// dyBottom 300, rootHeight 500 and container 450 give a height of 250.
			if (rootHeight > dyBottom) { 
				ViewGroup.LayoutParams l = mContainer.getLayoutParams();
				l.height = mContainer.getMeasuredHeight() - (rootHeight - dyBottom);
			}
		}

		int id_txk_arrow_down = context.getResources().getIdentifier("transkey_arrow_down","id",
				context.getPackageName());
		int id_txk_arrow_up = context.getResources().getIdentifier("transkey_arrow_up","id",
				context.getPackageName());
		// A popup above the anchor uses the down arrow, and one below uses the up arrow. The
		// offset is the anchor's centre relative to the popup's left edge.
		showArrow(((onTop) ? id_txk_arrow_down : id_txk_arrow_up), anchorRect.centerX()-xPos);

		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);

		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Set animation style
	 * 
	 * @param screenWidth screen width
	 * @param requestedX distance from left edge
	 * @param onTop flag to indicate where the popup should be displayed. Set TRUE if displayed on top of anchor view
	 * 		  and vice versa
	 */
	private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
		// Both directions use the up arrow's width, so arrowPos is the anchor centre minus half of
		// it.
		int arrowPos 	= requestedX - mArrowUp.getMeasuredWidth()/2;

		// Each style looks up a named style resource, using the PopUpMenu variant when the popup
		// sits above the anchor and PopDownMenu when it sits below. An unlisted animStyle leaves
		// the window's animation unchanged.
		switch (animStyle) {
		case ANIM_GROW_FROM_LEFT:
		{
			int id_txk_Left_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Left","style",context.getPackageName());
			int id_txk_Left_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Left","style",context.getPackageName());
			mWindow.setAnimationStyle((onTop) ? id_txk_Left_Up : id_txk_Left_Down);
		}
		break;

		case ANIM_GROW_FROM_RIGHT:
		{
			int id_txk_Right_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Right","style",context.getPackageName());
			int id_txk_Right_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Right","style",context.getPackageName()	);
			mWindow.setAnimationStyle((onTop) ? id_txk_Right_Up : id_txk_Right_Down);
		}
		break;

		case ANIM_GROW_FROM_CENTER:
		{
			int id_txk_Center_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Center","style",context.getPackageName());
			int id_txk_Center_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Center","style",context.getPackageName()	);
			mWindow.setAnimationStyle((onTop) ? id_txk_Center_Up : id_txk_Center_Down);
		}
		break;

		case ANIM_REFLECT:
		{
			int id_txk_Reflect_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Reflect","style",context.getPackageName());
			int id_txk_Reflect_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Reflect","style",context.getPackageName());
			mWindow.setAnimationStyle((onTop) ? id_txk_Reflect_Up : id_txk_Reflect_Down);
		}
		break;

		case ANIM_AUTO:
		{

			// AUTO splits the screen into quarters. With a width of 1080, an arrowPos up to 270
			// grows from the left, 271 to 809 from the centre, and 810 or more from the right.
			if (arrowPos <= screenWidth/4) {
				int id_txk_Left_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Left","style",context.getPackageName());
				int id_txk_Left_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Left","style",context.getPackageName());
				mWindow.setAnimationStyle((onTop) ? id_txk_Left_Up : id_txk_Left_Down);
			} else if (arrowPos > screenWidth/4 && arrowPos < 3 * (screenWidth/4)) {
					int id_txk_Center_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Center","style",context.getPackageName());
					int id_txk_Center_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Center","style",context.getPackageName()	);
					mWindow.setAnimationStyle((onTop) ? id_txk_Center_Up : id_txk_Center_Down);
			} else {
					int id_txk_Right_Up = context.getResources().getIdentifier("TransKeyAnimations.PopUpMenu.Right","style",context.getPackageName());
					int id_txk_Right_Down = context.getResources().getIdentifier("TransKeyAnimations.PopDownMenu.Right","style",context.getPackageName());
					mWindow.setAnimationStyle((onTop) ? id_txk_Right_Up : id_txk_Right_Down);
			}

			break;
		}
		}
	}

	/**
	 * Show arrow
	 * 
	 * @param whichArrow arrow type resource id
	 * @param requestedX distance from left screen
	 */
	private void showArrow(int whichArrow, int requestedX) {
		int id_txk_arrow_up = context.getResources().getIdentifier("transkey_arrow_up","id",
				context.getPackageName());
		// Only the up arrow's id selects mArrowUp. Any other id shows the down arrow.
		final View showArrow = (whichArrow == id_txk_arrow_up) ? mArrowUp : mArrowDown;
		final View hideArrow = (whichArrow == id_txk_arrow_up) ? mArrowDown : mArrowUp;

		final int arrowWidth = mArrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();

		// The left margin centres the arrow on requestedX. For example, requestedX 150 with a
		// 40-wide arrow gives a margin of 130.
		param.leftMargin = requestedX - arrowWidth / 2;

		// INVISIBLE rather than GONE keeps the hidden arrow's space, so the popup's measured size
		// does not depend on which arrow is shown.
		hideArrow.setVisibility(View.INVISIBLE);
	}

	public boolean isShowing() {
		return mWindow.isShowing();
	}

	/**
	 * Returns the root view of the popup
	 * 
	 * @return  root view
	 */
	public View getRootView() {
		    return mRootView;
	}
}
