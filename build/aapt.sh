#!/usr/bin/env bash
# Compile app + library resources with aapt (v1, Android 10) into target/app.ap_
# and generate R.java for the app package and every library package that has resources.
# usage: build/aapt.sh <project.basedir> <framework-res.apk> <android-all.jar>
set -euo pipefail; shopt -s nullglob
B=$(cd "${1:-.}" && pwd); FW=${2:-/usr/share/android-framework-res/framework-res.apk}; ANDROID_ALL=${3:-}
T=$B/target; AAR=$T/aar; OUT=$T/aapt; GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN" "$AAR"; mkdir -p "$OUT/res" "$GEN" "$AAR"
# 0. unpack each AAR into its own dir (jar from the JDK, no unzip needed)
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$AAR/$n"; (cd "$AAR/$n" && jar xf "$f"); done
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# aapt v1 knows no res/navigation: compile the app's nav graphs as res/xml (@navigation/ -> @xml/);
# R.navigation.* is added back to the app's R.java below
cp -r "$B/src/main/res" "$OUT/app-res"
if [ -d "$OUT/app-res/navigation" ]; then
  mkdir -p "$OUT/app-res/xml"; mv "$OUT/app-res/navigation/"* "$OUT/app-res/xml/"; rmdir "$OUT/app-res/navigation"
  grep -rl '@navigation/' "$OUT/app-res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# 1. names of the attrs the framework we link against (API 29) defines
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$OUT/fw-attrs.txt"

# 2. copy each AAR's res/, leaving out dirs qualified -v30 and above (they exist for APIs aapt 29 cannot link)
SDIRS=(); PKGS=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
  [ -d "$d/res" ] || continue
  mkdir -p "$OUT/res/$n"
  for r in "$d"/res/*/; do
    q=$(basename "$r")
    if [[ "$q" =~ -v([0-9]+)($|-) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then echo "$n/$q" >> "$OUT/dropped-dirs.txt"; continue; fi
    cp -r "$r" "$OUT/res/$n/"
  done
  SDIRS+=(-S "$OUT/res/$n")
done

# 3. strip references to framework attrs newer than API 29 (e.g. android:lStar) from what is left
grep -rhoE 'android:[A-Za-z_][A-Za-z0-9_]*' "$OUT/res" | sed 's/android://' | sort -u > "$OUT/used-attrs.txt"
comm -23 "$OUT/used-attrs.txt" "$OUT/fw-attrs.txt" > "$OUT/unknown-attrs.txt" || true
# keep only those that really are used as attrs (name="android:X" or android:X="...")
: > "$OUT/stripped-attrs.txt"
while read -r a; do
  [ -z "$a" ] && continue
  if grep -rqE "name=\"android:$a\"|android:$a=\"" "$OUT/res"; then
    echo "$a" >> "$OUT/stripped-attrs.txt"
    grep -rlE "name=\"android:$a\"|android:$a=\"" "$OUT/res" | while read -r f; do
      sed -i -E "/<(attr|item|public)[^>]*name=\"android:$a\"/d; s/[[:space:]]android:$a=\"[^\"]*\"//g" "$f"
    done
  fi
done < "$OUT/unknown-attrs.txt"

# the declare-styleables that lost an attr, with the attr's real id (android.R.attr in android-all) for RPatch.java
: > "$OUT/styleable-fixes.txt"
if [ -s "$OUT/stripped-attrs.txt" ] && [ -n "$ANDROID_ALL" ]; then
  javap -constants -classpath "$ANDROID_ALL" 'android.R$attr' > "$OUT/android-R-attr.txt"
  while read -r a; do
    id=$(sed -n -E "s/.* $a = (-?[0-9]+);.*/\1/p" "$OUT/android-R-attr.txt" | head -1)
    [ -z "$id" ] && continue
    for f in "$AAR"/*/res/values/values.xml; do
      awk -v a="$a" -v id="$id" '/<declare-styleable /{match($0,/name="[^"]*"/); s=substr($0,RSTART+6,RLENGTH-7)}
        $0 ~ ("<attr [^>]*name=\"android:" a "\"") && s!="" {print s, a, id}' "$f"
    done
  done < "$OUT/stripped-attrs.txt" | sort -u > "$OUT/styleable-fixes.txt"
fi

# 4. aapt2-only syntax in AAR values (compiled by AGP): <id name=".."/> and format= on android: attrs
find "$OUT/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# aapt v1 resolves @id/x only if x was declared earlier: declare on use (@+id/x) in layouts, menus, xml, ...
find "$OUT/res" "$OUT/app-res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP" > "$OUT/lib-packages.txt" || true
echo "aapt: $(ls "$OUT/res" | wc -l) library res dirs, $(wc -l < "$OUT/lib-packages.txt") library R packages, stripped attrs: $(paste -sd' ' "$OUT/stripped-attrs.txt"), dropped dirs: $(cat "$OUT/dropped-dirs.txt" 2>/dev/null | wc -l)"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$OUT/app-res" "${SDIRS[@]}" -A "$B/src/main/assets" \
  -I "$FW" -J "$GEN" -F "$T/app.ap_"

# 5. app R: nested classes made non-final, R.navigation added back (same ids as R.xml.<graph>)
RJ="$GEN/${APP//.//}/R.java"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$RJ"
if [ -d "$B/src/main/res/navigation" ]; then
  NAV=""
  for f in "$B"/src/main/res/navigation/*.xml; do
    n=$(basename "$f" .xml)
    v=$(awk -v n="$n" '/public static class xml /{x=1} x && $0 ~ ("int " n "=") {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$RJ")
    NAV="$NAV        public static final int $n=$v;\n"
  done
  sed -i '$ d' "$RJ"; printf '    public static class navigation {\n%b    }\n}\n' "$NAV" >> "$RJ"
fi
[ -s "$OUT/styleable-fixes.txt" ] && java "$B/build/RPatch.java" "$RJ" "$OUT/styleable-fixes.txt"
# 6. each library package gets an R whose nested classes extend the app's: getstatic in library
#    bytecode (androidx/appcompat/R$attr.x) resolves through the superclass (JVM field lookup)
CLASSES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$RJ")
while read -r p; do
  [ -z "$p" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for c in $CLASSES; do echo "    public static final class $c extends $APP.R.$c {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done < "$OUT/lib-packages.txt"

# 7. where Robolectric (4.18.1 DefaultManifestFactory) finds the compiled resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP
P
