#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and runs Debian's aapt
# to make R.java (app and library packages) and the resource apk that Robolectric loads.
set -euo pipefail
BASE="$1"; TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR_DIR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"; APK="$TARGET/resources.ap_"
mkdir -p "$AAR_DIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

unpack() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

for kind in main test; do
  dest="$TARGET/classes"; [ "$kind" = test ] && dest="$TARGET/test-classes"
  for aar in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$AAR_DIR/$name"
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ] || [ ! -f "$dest/.aar-$name" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unpack "$aar" "$dir"
      for jarfile in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jarfile" ] && unpack "$jarfile" "$dest"
      done
      touch "$dir/.stamp" "$dest/.aar-$name"
    fi
  done
done
rm -rf "$TARGET/classes/META-INF" 2>/dev/null || true

# Library packages and resource folders, from the main AARs.
pkgs=(); resargs=()
for aar in "$TARGET/aar-files/main"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$AAR_DIR/$(basename "$aar" .aar)"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "$dir/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.renlenor.checkhouse$' | paste -sd: -)

# The merged manifest: the app's, plus support-compat's appComponentFactory.
sed 's|<application|<application android:appComponentFactory="android.support.v4.app.CoreComponentFactory"|' \
  "$BASE/src/main/AndroidManifest.xml" > "$TARGET/AndroidManifest.xml.new"

newest=$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$BASE/build/android-resources.sh" \
  "$TARGET/aar-files" -newer "$APK" 2>/dev/null | head -1 || true)
if [ -f "$APK" ] && [ -z "$newest" ] && [ -f "$GEN/com/renlenor/checkhouse/R.java" ]; then
  rm -f "$TARGET/AndroidManifest.xml.new"; exit 0
fi
mv "$TARGET/AndroidManifest.xml.new" "$TARGET/AndroidManifest.xml"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m -M "$TARGET/AndroidManifest.xml" -S "$BASE/src/main/res" "${resargs[@]}" --auto-add-overlay \
  "${assets[@]}" -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$APK" ${AAPT_EXTRA_FLAGS:-}
