#!/bin/sh
# Run by Maven (generate-sources) after copy-dependencies put the AARs in target/dependency.
set -e
T=$PWD/target
PKGS=com.example.feature_hw   # the second R package that the code imports
RES=
for a in "$T"/dependency/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -q "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"   # AAR classes onto the class path
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"  # library R classes
done
# aapt v1 vs. androidx: drop the API-31 attr unknown to API-29 framework-res; <id> tag is aapt2-only
sed -i -e '/name="android:lStar"/d' -e 's/<id name=/<item type="id" name=/' "$T"/dependency/*/res/values/values.xml
mkdir -p "$T/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
  -J "$T/r" -F "$T/resources.ap_"
# Robolectric (binary resources) loads the app's resources and manifest from this apk
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
