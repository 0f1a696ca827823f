#!/bin/bash
# Unpack the AARs copied to target/aar: classes.jar -> target/classes; res/ -> aapt.
# aapt writes R.java for the manifest's package and every library package, plus target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target X=target/aar-x
rm -rf $X && mkdir -p $X target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for aar in $T/aar-test/*.aar; do  # robolectric's test-only AARs
  unzip -qo "$aar" classes.jar -d "$X/t" && unzip -qo "$X/t/classes.jar" -d target/test-classes
done
# aapt v1 predates the <id name=".."/> shorthand used by lifecycle/savedstate
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' $X/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=code.name.monkey.retromusic
P
