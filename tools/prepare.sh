#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unzips the AARs that Maven resolved, links all
# resources with Debian's aapt2 into target/resources.ap_ and the R classes, and writes the
# configuration that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

read -r main_aars < $T/aar-main.txt || true
read -r test_aars < $T/aar-test.txt || true

libs=()
unpack() { # unpack AAR DEST_CLASSES
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir.zip"
    libs+=(-R "$dir.zip")
  fi
}
IFS=: read -r -a mains <<< "$main_aars"
for aar in "${mains[@]}"; do unpack "$aar" $T/classes; done
IFS=: read -r -a tests <<< "$test_aars"
for aar in "${tests[@]}"; do
  case ":$main_aars:" in *":$aar:"*) ;; *) unpack "$aar" $T/test-classes ;; esac
done

rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --java $T/generated-sources/r --output-text-symbols $T/R.txt \
  "${assets[@]}" "${libs[@]}" -R $T/app-res.zip

# One R class for each library package, with only that library's symbols, at the linked values.
declare -A symbols
for dir in $T/aar/*/; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  symbols[$pkg]+="$dir/R.txt "
done
for pkg in "${!symbols[@]}"; do
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  # shellcheck disable=SC2086
  cat ${symbols[$pkg]} | awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    ($2 " " $3) in want {
      if ($2 != type) { if (type != "") print "}"; type = $2; print "public static final class " type " {" }
      value = $4; for (i = 5; i <= NF; i++) value = value " " $i
      print "public static final " $1 " " $3 " = " value ";"
    }
    END { if (type != "") print "}"; print "}" }' - $T/R.txt > "$out/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jzfd.tpfandj.kbdwry
EOF
