#!/usr/bin/env bash
# Run by Maven in target/ (generate-sources): puts the AARs' classes on the class path, the app's
# into classes/ and the tests' into test-classes/, then has aapt compile the app's resources,
# appcompat's resources, the manifest and the assets into r/ (R.java) and app.ap_.
set -euo pipefail
src=$1/src/main
for kind in app test; do
  out=classes; [ $kind = test ] && out=test-classes
  for a in aar/$kind/*.aar; do
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $out; fi
    done
  done
done
rm -rf r; mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat \
  -M "$src/AndroidManifest.xml" -S "$src/res" -S aar/app/appcompat-v7/res -A "$src/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
# The project keeps its own Manifest.java.
rm r/com/dorvivio/android/font/flipfont/oppo/mengfont/Manifest.java
