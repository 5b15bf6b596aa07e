#!/bin/bash
# Unpacks the aar libraries into the class folders, makes R and the resources apk with aapt,
# and points Robolectric at them.
set -e
cd target
mkdir -p classes test-classes/com/android/tools aar r
res=() packages=()
for aar in test-aars/*.aar; do
  name=$(basename "$aar" .aar) dir=aar/$name out=classes
  [ -f "aars/$name.aar" ] || out=test-classes
  unzip -qo "$aar" -d "$dir"
  # unzip exits 1 on a warning, such as an empty jar.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out || [ $? = 1 ]
  done
  if [ $out = classes ] && [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.valtenia.secrets
END
