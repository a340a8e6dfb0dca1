#!/bin/bash
# Run by the build (pom.xml) after the AARs are copied to target/aar-files. Stages src/main/java less
# the files that sources-left-out.txt names, and stubs/java, in target/staged-src; puts the AARs'
# classes on the class path (target/classes); links src/main/res with their resources through
# Debian's aapt2, giving R classes, the resource APK that Robolectric reads and its
# test_config.properties.
set -euo pipefail
T=target
rm -rf $T/staged-src; mkdir -p $T/staged-src
(cd src/main/java && find . -type f | sed 's#^\./##' | grep -vxF -f ../../../sources-left-out.txt) \
  | tar -C src/main/java --verbatim-files-from -cf - -T - | tar -C $T/staged-src -xf -
if [ -d stubs/java ]; then cp -r stubs/java/. $T/staged-src/; fi
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res-flat $T/generated-sources/r $T/generated-test-resources
mkdir -p $T/classes $T/res-flat $T/generated-sources/r $T/generated-test-resources/com/android/tools
rm -rf $T/aars; mkdir -p $T/aars
for a in $T/aar-files/*.aar; do
  name=$(basename "$a" .aar)
  unzip -qo "$a" -d $T/aars/$name
done
overlays=()
# R classes that the sources name besides ru.syredex.android.R
pkgs=(unnamed res ru.syredex.android.common com.appsflyer)
for d in $T/aars/*/; do
  name=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # the API 29 framework that aapt2 links against lacks what newer qualifiers use
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    aapt2 compile --dir "$d/res" -o $T/res-flat/$name.zip
    overlays+=(-R $T/res-flat/$name.zip)
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --stable-ids src/main/stable-ids.txt --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets -o $T/app-res.apk "${overlays[@]}" -R $T/res-flat/app.zip
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=ru.syredex.android
PROPS
# stubs/native: the stand-in for the native library NativeStamp loads, for the tests' java.library.path
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
cc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" stubs/native/rfstamp.c -o $T/native/librfstamp.so
