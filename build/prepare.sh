#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and has Debian's aapt
# make R (the app's and the libraries') and the resource package that Robolectric reads.
set -e
TARGET="$1"; CLASSES="$2"; TEST_CLASSES="$3"; FRAMEWORK_RES="$4"; REPO="$5"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$TARGET/generated-sources/r"
RES_ARGS=(); PKGS=()
for aar in "$TARGET"/aar/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$TARGET/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$CLASSES" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# androidx.test:monitor, an AAR that Robolectric brings, for the tests.
MON="$(ls "$REPO"/androidx/test/monitor/*/monitor-*.aar 2>/dev/null | sort -V | tail -1)"
if [ -n "$MON" ] && [ ! -f "$TARGET/aar/.monitor" ]; then
  tmp="$(mktemp -d)"; (cd "$tmp" && unzip -qo "$MON" classes.jar)
  (cd "$TEST_CLASSES" && unzip -qo "$tmp/classes.jar" -x 'META-INF/*'); rm -rf "$tmp"; touch "$TARGET/aar/.monitor"
fi
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="$BASE/src/main/assets"
# The app's own modules that kept an R class of their own.
PKGS+=(com.dranolio.core.socialsharing com.dranolio.core.user com.dranolio.core.util com.dranolio.running.lib.location com.dranolio.rateapp)
EXTRA="$(IFS=:; echo "${PKGS[*]}")"
aapt package -f -m --auto-add-overlay -J "$TARGET/generated-sources/r" -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" ${ASSETS:+-A "$ASSETS"} \
  --extra-packages "$EXTRA" -I "$FRAMEWORK_RES" -F "$TARGET/resources.ap_"
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.dranolio.running
android_merged_assets=$BASE/src/main/assets
PROPS
