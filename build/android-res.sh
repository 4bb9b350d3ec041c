#!/usr/bin/env bash
# Run by the Maven build (pom.xml, generate-sources, after build/android-prep.sh): packages the app's resources for
# Robolectric with Debian's aapt (v1), as the Android Gradle plugin would:
#  1. copies the res/ of each AAR unpacked at target/aar-x/<artifact-version>/ to target/android/aar-res, with three
#     fixes for what aapt v1 rejects: Amplify core keeps only res/values*; <id name="x"/> becomes
#     <item type="id" name="x"/>; android:lStar (API 31, unknown to Debian's API 29 framework-res.apk) is dropped,
#     so core's R.styleable.ColorStateListItem_android_lStar does not exist (only matters where core inflates a
#     colour state list);
#  2. aapt package, on a manifest copy without the attributes that API 29 lacks: src/main/res first (its
#     values/public.xml pins the ids of the kept R.java files), then the AARs' res as overlays; writes
#     target/android/resources.ap_ and one R.java per AAR package with a non-empty R.txt;
#  3. checks that aapt's R for com.global.imac.monitoreo gives every field of the kept R.java files (app and
#     libdata360) the same value; copies the AAR packages' R.java to target/build-src (the kept ones are built);
#  4. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
export LC_ALL=C
base=$(cd "$1" && pwd)
out=$base/target
work=$out/android
app_pkg=com.global.imac.monitoreo
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

rm -rf "$work"; mkdir -p "$work/aar-res" "$work/gen" "$work/aapt"

# 1. The AARs' resources, fixed on copies (never in ~/.m2).
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$out"/aar-x/*/; do
  dir=${dir%/}; name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  copy=$work/aar-res/$name
  cp -r "$dir/res" "$copy"
  if [ "$pkg" = com.amplifyframework.core ]; then
    find "$copy" -mindepth 1 -maxdepth 1 -type d ! -name 'values*' -exec rm -rf {} +
  fi
  find "$copy" -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
    -e 's/[[:space:]]android:lStar="[^"]*"//g' {} +
  res_args+=(-S "$copy")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# 2. Package. aapt gets a copy of the manifest without the two attributes that API 29 can't express
# (foregroundServiceType camera|microphone, dataExtractionRules); Robolectric reads the manifest as written.
sed -E 's/[[:space:]]android:(foregroundServiceType|dataExtractionRules)="[^"]*"//' \
  "$base/src/main/AndroidManifest.xml" > "$work/aapt/AndroidManifest.xml"
cmd=(aapt package -f -m --auto-add-overlay
     -M "$work/aapt/AndroidManifest.xml" "${res_args[@]}" -I "$framework"
     -J "$work/gen" -F "$work/resources.ap_")
if [ -n "$extra" ]; then cmd+=(--extra-packages "$extra"); fi
"${cmd[@]}"
cp "$base/src/main/AndroidManifest.xml" "$work/AndroidManifest.xml"

# 3. The kept R.java files against aapt's R for the app package: "type name value" lines, values in decimal.
fields() { # $1: an R.java
  sed -n -E -e 's/.*class ([a-z_]+) *\{.*/T \1/p' \
            -e 's/.*int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+|[0-9]+) *;.*/F \1 \2/p' "$1" |
  while read -r tag a b; do
    if [ "$tag" = T ]; then type=$a; else printf '%s %s %d\n' "$type" "$a" "$b"; fi
  done
}
app_dir=${app_pkg//.//}
fields "$work/gen/$app_dir/R.java" | sort > "$work/aapt-fields.txt"
cat <(fields "$base/src/main/java/$app_dir/R.java") \
    <(fields "$base/src/main/java/com/global/imac/libdata360/R.java") | sort > "$work/kept-fields.txt"
wrong=$(comm -23 "$work/kept-fields.txt" "$work/aapt-fields.txt")
if [ -n "$wrong" ]; then
  echo "android-res.sh: aapt's ids differ from the kept R.java (type name value):" >&2
  echo "$wrong" >&2
  exit 1
fi

for pkg in "${packages[@]}"; do
  [ "$pkg" = com.global.imac.libdata360 ] && continue
  dest=$out/build-src/${pkg//.//}
  mkdir -p "$dest"; cp "$work/gen/${pkg//.//}/R.java" "$dest/R.java"
done

# 4. Where Robolectric finds the manifest and the resources.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$work/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=$app_pkg
EOF
