/*
 * Holds the release and build version strings, each decoded once when the class loads.
 */
package net.melvivio.droidx3;

import strings.Unscrambler;

public class ModuleConstants {
		public static String DroidXReleaseVersion = Unscrambler.unscramble("");
		public static String DroidXBuildVersion = Unscrambler.unscramble("");
	}
