#!/usr/bin/env bash
# Builds the app and runs its tests, launching MainActivity under Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cap=node_modules/@capacitor/android/capacitor/src/main
pkgs=com.getcapacitor.android
mkdir -p target/gen
for aar in target/dep/*.aar; do
  unzip -qo "$aar" -d "${aar%.aar}"
  unzip -qo "${aar%.aar}/classes.jar" -d target/classes
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml")
done
sed -i 's/<id name=/<item type="id" name=/g' target/dep/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $(printf ' -S %s' target/dep/*/res) \
  -A src/main/assets -A $cap/assets -I target/dep/android-all-*.jar -F target/app.ap_ -J target/gen --extra-packages $pkgs
javac -nowarn -d target/classes -cp "target/classes:target/dep/*" $(find $cap/java target/gen -name '*.java')
mvn -ntp test
