#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin has
# copied every AAR (direct and transitive) into target/aar/main (compile scope) and
# target/aar/test (test scope). It
#  1. copies src/main/java, less the sources that pom.xml's excluded.sources lists, to
#     target/main-sources, the source folder of both compilers;
#  2. unzips each AAR and puts its classes.jar and libs/*.jar on the class path by unzipping
#     them into target/classes or target/test-classes;
#  3. runs Debian's aapt over the app's res/ plus every AAR's res/, writing R.java for the app
#     package, for the app's own packages whose R the code imports, and for each library package
#     that has resources, and target/resources.ap_, the resource apk that Robolectric loads (with
#     src/main/assets inside it).
# Usage: android-prep.sh <basedir> <build-directory> <excluded sources>
set -euo pipefail

basedir=$1
target=$2
excluded=${3:-}
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$basedir/src/main/AndroidManifest.xml"
rdir="$target/generated-sources/r"
# The app's own packages that read R without the tree holding one (com.ralmefen.translation,
# linphone and mvp keep theirs, whose numbers res/values/public.xml fixes).
own_packages=(com.ralmefen.ralmefen_id com.ralmefen.ui.component com.ralmefen.intercom.sip com.ralmefen.pulltorefresh)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. sources
sources="$target/main-sources"
rm -rf "$sources"
cp -a "$basedir/src/main/java" "$sources"
while read -r path _; do
  if [ -z "$path" ]; then continue; fi
  [ -e "$basedir/src/main/java/$path" ] || { echo "excluded.sources: no such file $path" >&2; exit 1; }
  rm -rf "${sources:?}/$path"
done <<< "$excluded"

# 2. classes
explode() { # <scope-dir> <class-output-dir>
  local dir=$1 dest=$2 f x j
  mkdir -p "$dest"
  for f in "$dir"/*.aar; do
    if [ ! -f "$f" ]; then continue; fi
    x=${f%.aar}
    rm -rf "$x"
    unzip -q -o "$f" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
  done
}
explode "$aar/main" "$target/classes"
explode "$aar/test" "$target/test-classes"

# 3. resources: the app's res first (highest priority), then each AAR that has resources
res_args=(-S "$basedir/src/main/res")
packages=("${own_packages[@]}")
for x in "$aar"/main/*/; do
  x=${x%/}
  if [ -d "$x/res" ] && [ -n "$(find "$x/res" -type f -print -quit)" ]; then
    res_args+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi

rm -rf "$rdir"
mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$rdir" \
  -F "$target/resources.ap_"
echo "android-prep: aapt wrote $target/resources.ap_ and R.java for ${#packages[@]} packages besides the app: $extra"
