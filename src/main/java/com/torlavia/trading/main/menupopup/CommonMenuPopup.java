package com.torlavia.trading.main.menupopup;

public class CommonMenuPopup {
}
