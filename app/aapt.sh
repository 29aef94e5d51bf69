#!/bin/bash
# Links ../src/main/res with the res/ of every AAR (unpacked by ../aar-classes) against Debian's
# framework-res.apk: writes R.java for the app and for each library package that has resources,
# the resource apk that Robolectric loads, and the test_config.properties that points Robolectric
# at it and at the manifest (GUIDE §3).
set -e
app="$(cd "$(dirname "$0")" && pwd)"
root="$app/.."
target="$app/target"
aars="$root/aar-classes/target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=()
pkgs=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# the galbedex library's code reads its own R (its layouts are in src/main/res)
pkgs+=(galbedex.lib)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_resource_apk=$target/resources.ap_
android_custom_package=tech.eldetra.location
PROPS
