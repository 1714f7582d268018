#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, resources beside them), then runs
# Debian's aapt over the app's and the libraries' resources: R classes for the app and every
# library, target/resources.ap_ for Robolectric, and the test_config.properties that points
# Robolectric at them.
set -euo pipefail
FRAMEWORK_RES="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES_ARGS=()
PKGS=()
for aar in "$T"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name="$(basename "$aar" .aar)"
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$T/classes" && unzip -qo "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA="$(IFS=:; echo "${PKGS[*]:-}")"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ihor.tv.luganet
PROPS
