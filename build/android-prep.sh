#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources): the steps that the Android Gradle plugin would take for this tree.
#  1. copies src/main/java, less the files listed in build/excluded-sources.txt, to target/build-src;
#  2. puts the classes of the AARs that Maven copied to target/aar/{main,all} on the class path
#     (classes.jar and libs/*.jar into target/classes, test-only ones into target/test-classes).
set -euo pipefail
base=$1
out=$base/target

rm -rf "$out/build-src"; mkdir -p "$out/build-src"
( cd "$base/src/main/java"
  find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
    | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base/build/excluded-sources.txt") \
    | xargs -r cp --parents -t "$out/build-src" )

unpack() { # $1: aar, $2: class folder
  local name; name=$(basename "$1" .aar)
  local dir=$out/aar-x/$name
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir" "$2"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    local rc=0
    unzip -qqo "$jar" -d "$2" -x 'R.class' '*/R.class' '*/R$*.class' 'META-INF/MANIFEST.MF' 2>/dev/null || rc=$?
    [ $rc -le 1 ] || [ $rc -eq 11 ] || { echo "unzip $jar failed ($rc)"; return 1; }  # 1: warnings, 11: empty jar
  done
  touch "$dir/.done"
}
# The AARs' classes keep their archive dates; what an earlier build compiled is newer than the stamp and goes,
# so that no class of a file now left out of the build lingers on the class path.
stamp=$out/aar-x/.unpacked
[ -f "$stamp" ] && find "$out/classes" "$out/test-classes" -type f -newer "$stamp" -delete
for aar in "$out"/aar/main/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aar/all/*.aar; do
  [ -f "$out/aar/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done
touch "$stamp"

bash "$base/build/android-res.sh" "$base"
