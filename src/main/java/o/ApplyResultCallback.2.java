package o;

final class ApplyResultCallback implements ResultCallback {
    private ApplyBodyFragment owner;
    private static int sCounter2;
    private static int sIndex2 = 1;
    private static char[] sKeyChars2 = {};
    private static long sKey2 = 3292925720164677490L;

    ApplyResultCallback(ApplyBodyFragment window) {
        this.owner = window;
    }

    @Override // o.ResultCallback
    public final void onResult(Object obj) {
        try {
            sCounter2 = (sIndex2 + 7) % 128;
            boolean booleanValue;
            try {
                booleanValue = ((Boolean) ((Class) ReflectTargets.classAt(18, 4146, (char) 0)).getMethod("cancelAll", null).invoke(obj, null)).booleanValue();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (!booleanValue) {
                this.owner.showMessage(getApplyCount(13, '\u81e7', 0).intern());
                return;
            }
            sIndex2 = (sCounter2 + 47) % 128;
            ApplyBodyFragment.deliverResult(this.owner, obj, (String) ((Class) ReflectTargets.classAt(18, 4146, (char) 0)).getField("INotificationSideChannel").get(obj));
            if (sIndex2 % 2 == 0) {
                // Deliberately throws a NullPointerException.
                ((ApplyResultCallback) null).superHashCode();
            }
        } catch (Throwable th4) {
            throw sneakyThrow(th4);
        }
    }

    // Decodes an obfuscated string from the key table.
    private static String getApplyCount(int i, char c, int i2) {
        char[] cArr = new char[i];
        sIndex2 = (sCounter2 + 83) % 128;
        for (int i3 = 0; i3 < i; i3++) {
            cArr[i3] = (char) ((int) (sKeyChars2[i2 + i3] ^ (((long) i3) * sKey2) ^ ((long) c)));
        }
        String str = new String(cArr);
        sCounter2 = (sIndex2 + 123) % 128;
        if (sCounter2 % 2 != 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
        return str;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
