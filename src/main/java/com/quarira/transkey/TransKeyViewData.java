/*
 * Plain serializable holder of keypad view state: encrypted input bytes, two string-buffer tables,
 * length limits, messages, padding values and feature flags, kept as package-private fields with
 * no methods, so classes in this package read and write them directly.
 */
package com.quarira.transkey;

import java.io.Serializable;

public class TransKeyViewData implements Serializable {
	/**
	 * A fixed id keeps the serialization compatibility check stable when the class's fields
	 * change.
	 */
	private static final long serialVersionUID = -5132722754018720241L;

	byte[]				cipherData;

	/**
	 * The array has two slots, but each StringBuffer stays null until something assigns it.
	 */
	StringBuffer[]		transStringTable = new StringBuffer[2];

	String				label;

	String				dummyValues = "";

	int					curKeypadIndex;

	int					ckKeypadType;

	int					ckPrevKeypadType;

	String				strMaxLengthMessage = "";

	String				strMinLengthMessage = "";

	int					realDataLength;

	int					inputType;

	int					maxLength;

	int					minLength;

	int					line3Padding = 0;

	int					topPadding = 0;

	int					highestTopPadding = 0;

	int					editCharReduceRate = 0;

	boolean				bSequential;

	boolean				showCursor = false;

	boolean				bInputImageDefaultAsterisk = false;

	int					useUniqueId;

	String				bDisableSymbolMessage = "";

	int					hintSize = 0;

	boolean				bDisableSpace;

	boolean				bDisableSymbol;

	boolean				bResBtnSound = false;

	int					listenerType = 0;

	int					leftRightMargin = 0;

	boolean				useTalkBack = false;

	boolean				supportAccessibilitySpeakPassword = false;

	boolean				useShiftOption = false;

	boolean				isUpperFixMode = false;

	String				strHint;

	int					language = 0;

	boolean				useClearButton = false;
}
