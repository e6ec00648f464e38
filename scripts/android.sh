#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes) and compiles the app's resources
# together with the AARs' (aapt): R classes, the resource package and Robolectric's test config.
set -euo pipefail
t=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=com.syvinor.uwcore:com.zoho.desk.asap.common:com.zoho.desk.asap.asap_community:com.zoho.desk.asap.asap_tickets:com.zoho.desk.asap.kb:com.zoho.desk.platform.sdk.view:com.zoho.desk.image:com.zoho.desk.ui.datetimepicker:com.zoho.accounts.externalportal:com.zoho.desk.conversation:com.zoho.gc.livechat:androidx.media3.ui
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$a" .aar)/
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d $t/classes; fi
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qqo "$j" -x "META-INF/*" -d $t/classes; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) knows ids only as <item type="id">, newer AARs write <id name=".."/>
    sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $fw \
  -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/app.ap_ >$t/aapt.log
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.syvinor
PROPS
