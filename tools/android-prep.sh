#!/usr/bin/env bash
# Android module -> plain JVM build. Run by maven-antrun in generate-sources, after
# maven-dependency-plugin copied all AARs to target/aar-files and target/test-aar-files.
# 0 jetify non-androidx AARs; 1 unzip AARs to target/aars/<repo layout>/; 2 explode their
# classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes);
# 3 framework-extra.apk: public android resources newer than Debian's API-29
# framework-res.apk (e.g. attr/lStar), real ids from android-all's android.R;
# 4 aapt2: R.java for the app + every AAR package with resources, and resources.ap_.
# Usage: android-prep.sh <basedir> <build dir> <android-all jar> <app package> <jetifier cp>
set -euo pipefail
BASE="$1"; OUT="$2"; ANDROID_ALL="$3"; APP_PKG="$4"; JETIFIER_CP="$5"
FRAMEWORK="${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}"
JBIN="${JAVA_HOME:+$JAVA_HOME/bin/}"
for t in aapt2 unzip; do
  command -v $t >/dev/null || { echo "android-prep: $t not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prep: missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

# ---- 0: jetifier ----------------------------------------------------------------
jet=()
while IFS= read -r aar; do
  rel="${aar#$OUT/aar-files/}"
  case "$rel" in androidx/*|com/google/android/material/*) continue ;; esac
  out="$OUT/jetified/$rel"
  if [ ! -f "$out" ] || [ "$aar" -nt "$out" ]; then mkdir -p "$(dirname "$out")"; jet+=("$aar" "$out"); fi
done < <(find "$OUT/aar-files" -name '*.aar' 2>/dev/null | LC_ALL=C sort)
if [ ${#jet[@]} -gt 0 ]; then
  "${JBIN}java" -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "${jet[@]}"
fi

# ---- 1+2: AARs --------------------------------------------------------------------
explode() { # $1 = dir of *.aar in repository layout, $2 = unpack root, $3 = classes dir
  local src="$1" root="$2" classes="$3" aar rel d j
  mkdir -p "$classes"
  [ -d "$src" ] || return 0
  while IFS= read -r aar; do
    rel="${aar#$src/}"; d="$root/$(dirname "$rel")"
    if [ "$src" = "$OUT/aar-files" ] && [ -f "$OUT/jetified/$rel" ]; then aar="$OUT/jetified/$rel"; fi
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
  done < <(find "$src" -name '*.aar' | LC_ALL=C sort)
  rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
}
explode "$OUT/aar-files"      "$OUT/aars"      "$OUT/classes"
explode "$OUT/test-aar-files" "$OUT/test-aars" "$OUT/test-classes"

# ---- 3: framework-extra.apk (cached in target/) -------------------------------------
FX="$OUT/framework-extra"
if [ ! -f "$FX/framework-extra.apk" ] || [ "$ANDROID_ALL" -nt "$FX/framework-extra.apk" ]; then
  rm -rf "$FX"; mkdir -p "$FX/cls" "$FX/res/values"
  unzip -q -o "$ANDROID_ALL" 'android/R$*.class' -d "$FX/cls"
  # highest PUBLIC id per type in the API 29 framework
  aapt2 dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's/^ *resource 0x\(01[0-9a-f]*\) \([a-z]*\)\/.* PUBLIC$/\2 \1/p' \
    | awk '{ if ($2 > m[$1]) m[$1] = $2 } END { for (t in m) print t, m[t] }' > "$FX/max.txt"
  types="attr color dimen drawable id integer bool string style"   # others: not needed so far
  classes=(); for t in $types; do [ -f "$FX/cls/android/R\$$t.class" ] && classes+=("android.R\$$t"); done
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    "${JBIN}javap" -cp "$FX/cls" -constants "${classes[@]}" | awk -v maxf="$FX/max.txt" '
      BEGIN { while ((getline l < maxf) > 0) { split(l, a, " "); m[a[1]] = a[2] } }
      /class android\.R\$/ { t = $0; sub(/.*android\.R\$/, "", t); sub(/[^a-z].*/, "", t); next }
      / public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
        n = $5; v = $7; sub(/;/, "", v); id = sprintf("%08x", v)
        if (!(t in m) || id <= m[t]) next
        if (t == "style") gsub(/_/, ".", n)
        if (t == "attr")          printf "  <attr name=\"%s\"/>\n", n
        else if (t == "color")    printf "  <color name=\"%s\">#00000000</color>\n", n
        else if (t == "dimen")    printf "  <dimen name=\"%s\">0dp</dimen>\n", n
        else if (t == "drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n", n
        else if (t == "id")       printf "  <item type=\"id\" name=\"%s\"/>\n", n
        else if (t == "integer")  printf "  <integer name=\"%s\">0</integer>\n", n
        else if (t == "bool")     printf "  <bool name=\"%s\">false</bool>\n", n
        else if (t == "string")   printf "  <string name=\"%s\"></string>\n", n
        else if (t == "style")    printf "  <style name=\"%s\"/>\n", n
        printf "  <public type=\"%s\" name=\"%s\" id=\"0x%s\"/>\n", t, n, id }'
    echo '</resources>'
  } > "$FX/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FX/AndroidManifest.xml"
  aapt2 compile --dir "$FX/res" -o "$FX/res.zip"
  aapt2 link -x --allow-reserved-package-id -I "$FRAMEWORK" --manifest "$FX/AndroidManifest.xml" \
    -o "$FX/framework-extra.apk.tmp" "$FX/res.zip"
  mv "$FX/framework-extra.apk.tmp" "$FX/framework-extra.apk"
fi

# ---- 4: aapt2 ------------------------------------------------------------------------
GEN="$OUT/generated-sources/aapt"; WORK="$OUT/aapt"; APK="$WORK/resources.ap_"
rm -rf "$GEN" "$WORK"; mkdir -p "$GEN" "$WORK/flat"
# manifest for aapt2 and Robolectric: add package="..." if the source has none (AGP 8 'namespace')
MANIFEST="$WORK/AndroidManifest.xml"
if tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | grep -q '<manifest[^>]*package='; then
  cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
else
  sed "0,/<manifest/s//<manifest package=\"$APP_PKG\"/" "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"
fi
overlays=(); assets=(); pkgs=(); n=0
while IFS= read -r man; do          # library resources, in a stable order
  d="$(dirname "$man")"; n=$((n+1))
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$WORK/flat/lib$n.zip"
    overlays+=(-R "$WORK/flat/lib$n.zip")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    p="$(tr '\n' ' ' < "$man" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')"
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done < <(find "$OUT/aars" -name AndroidManifest.xml | LC_ALL=C sort)
aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
overlays+=(-R "$WORK/flat/app.zip")                  # last overlay wins: the app's own resources
if [ -d "$BASE/src/main/assets" ]; then assets+=(-A "$BASE/src/main/assets"); fi
extra="$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)"

aapt2 link -o "$APK" --manifest "$MANIFEST" \
  -I "$FRAMEWORK" -I "$FX/framework-extra.apk" \
  --min-sdk-version "${ANDROID_MIN_SDK:-21}" --target-sdk-version "${ANDROID_TARGET_SDK:-35}" \
  --auto-add-overlay "${overlays[@]}" "${assets[@]}" \
  --java "$GEN" --custom-package "$APP_PKG" ${extra:+--extra-packages "$extra"}
echo "android-prep: R for $APP_PKG + ${#pkgs[@]} library packages in $GEN; resource apk $APK"
