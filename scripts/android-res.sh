#!/bin/bash
# Unpacks the library AARs that Maven copied to target/aars (their classes into target/classes,
# androidx.test's into target/test-classes), then packages src/main/res with the libraries' res
# through Debian's aapt into target/app.ap_ and writes the libraries' R classes. The app's own R
# is the committed R.java, pinned by res/values/public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$T/classes; [[ $a == $T/test-aars/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# What aapt1 cannot read in these libraries' res: <id name=".."/> items, format on android: attrs
# inside styleables, and @id/ references to ids that no values file declares.
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/app.ap_
rm $T/generated-sources/r/com/welnovan/jiminwallpapers/R.java
