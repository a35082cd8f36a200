package app

/**
 * The state the order-cancel and trade-apply rows bind: checked turns the arrow, enabled shows the
 * notice, pressed marks the check icon, modifiable and cancelable choose the icons and texts.
 */
class ToggleState(
    var isChecked: Boolean = false,
    var isEnabled: Boolean = false,
    var isPressed: Boolean = false,
    var isModifiable: Boolean = false,
    var isCancelable: Boolean = false,
)
