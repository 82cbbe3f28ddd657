// Stand-in for Google's native ad templates style, com.google.android.ads.nativetemplates
// .NativeTemplateStyle: the app only creates a default one.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
