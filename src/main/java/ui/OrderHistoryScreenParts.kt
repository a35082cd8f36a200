package ui

/*
 * Types of fields that OrderHistoryScreen declares but never reads or fills; nothing in this tree
 * shows their members, so they have none.
 */

/** The screen's snapshot of its two item lists. */
class CancelAction

class ToolbarActionBarListener {
    class Item
}

class FocusChangeHandler

class CommandHandler

class PostCreateHelper

class ScrollIndicatorsListener

class PositionBuffer

class SpeedController
