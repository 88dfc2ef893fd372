#!/usr/bin/env bash
# The Android resource step of the Maven build (run by exec-maven-plugin in generate-sources):
# puts each unpacked AAR's classes.jar on the class path (target/classes, or target/test-classes for
# the AARs of the tests alone), runs Debian's aapt over
# the manifest, src/main/res and the AARs' res, writing the R classes and target/resources.ap_,
# and tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
res=(-S src/main/res)
pkgs=()
for file in $T/aar-files/*.aar; do
  aar=$T/aars/$(basename "$file" .aar)/
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  res+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
# AARs that only the tests use (Robolectric's androidx.test ones) go on the test class path
for file in $T/aar-files-test/*.aar; do
  [ -f "$T/aar-files/$(basename "$file")" ] && continue
  unzip -p "$file" classes.jar > $T/test.jar && unzip -qo $T/test.jar -d $T/test-classes
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF $T/test.jar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=cz.norsavo.memorix
PROPS
