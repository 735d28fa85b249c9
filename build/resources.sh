#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run from the project root.
# Unpacks each AAR copied to target/aars, puts its classes into target/classes, compiles the app's
# res with the AARs' res as overlays through Debian's aapt, and writes the R classes, the resource
# apk and the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/generated-sources/r" "$target/generated-sources/lib-r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
overlays=()
libraries=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        overlays+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        libraries+=("$dir")
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${overlays[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --custom-package com.jalvetra.bank \
    --extra-packages com.jalvetra.bank.gh \
    --output-text-symbols "$target" \
    -F "$target/resources.ap_"

# One R per library package, holding the symbols of its AAR's R.txt with the app's final values.
for dir in "${libraries[@]}"; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    out="$target/generated-sources/lib-r/${package//.//}"
    mkdir -p "$out"
    awk -v package="$package" '
        FNR == NR { key = $2 " " $3; value[key] = substr($0, index($0, $3) + length($3) + 1); next }
        { key = $2 " " $3; if (key in value && !(key in done)) { done[key] = 1; types[$2] = types[$2] "        public static " $1 " " $3 " = " (($1 == "int[]") ? "new int[] " : "") value[key] ";\n" } }
        END {
            print "package " package ";\n\npublic final class R {"
            for (t in types) print "    public static final class " t " {\n" types[t] "    }"
            print "}"
        }' "$target/R.txt" "$dir/R.txt" > "$out/R.java"
done

root=$(pwd)
assets="$root/src/main/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.jalvetra.bank
EOF
