#!/usr/bin/env bash
# Run by Maven (generate-sources): the Android part of the build that Maven has no plugin for.
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to target/classes
#     (so the compilers and the tests see them), their res/ to aapt;
#  2. lays target/build-src: links to every source under src/main/java but those that build/excluded.txt names
#     (with BUILD_ALL=true, none is left out: build/errors.sh uses that);
#  3. runs aapt: R.java for the app and the libraries, and the resource package with the test_config.properties
#     that Robolectric reads.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
build_all=${2:-false}
cd "$(dirname "$0")/.."
root=$(pwd)
target=${3:-$root/target}
excluded_list=${4:-$root/build/excluded.txt}
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=()
res_dirs=()
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        # Debian's aapt reads an id only in its <item type="id"> form.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} + 2>/dev/null || true
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$pkg")
    fi
done

rm -rf "$target/build-src" "$target/kotlin-classes" "$target/classes/com/fenlelix" && mkdir -p "$target/build-src"
excluded=$(mktemp)
if [ "$build_all" != "true" ] && [ -f "$excluded_list" ]; then
    sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excluded_list" | { grep -v '^$' || true; } | sort -u > "$excluded"
fi
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) \
    | comm -23 - "$excluded" | while read -r f; do
        rel=${f#src/main/java/}
        mkdir -p "$target/build-src/$(dirname "$rel")"
        ln -s "$root/$f" "$target/build-src/$rel"
    done
rm -f "$excluded"

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.fenlelix.chat$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
    -I "$framework_res" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.fenlelix.chat
PROPS
