/*
 * Makes the common library service available under the host service interface, adding no members.
 */
package net.melvivio.droidx3.library.com.torlavia.trading;

import host.DroidXLibraryServiceInterface;

public class DroidXLibraryService
		extends net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService
		implements DroidXLibraryServiceInterface {

}
